#!/usr/bin/env bash
# Builds the MIDlet and starts it in MicroEmulator's window.
set -e
cd "$(dirname "$0")"
mvn -q compile dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/classpath.txt
exec java -Dfile.encoding=ISO-8859-1 -cp "target/classes:$(cat target/classpath.txt)" \
    org.microemu.app.Main --appclassloader system --impl org.microemu.cldc.file.FileSystem VirtualcalcioSerieA
