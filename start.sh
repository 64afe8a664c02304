#!/usr/bin/env bash
# Builds the MIDlet and opens it in MicroEmulator's window. Beside it runs the update server's
# stand-in, stubs/UpdateServer.java, serving the folder given as argument (by default
# src/main/resources) on port 8765; the emulator's HTTP goes to it through the proxy setting.
set -e
cd "$(dirname "$0")"
folder=${1:-src/main/resources}
port=8765
mvn -q compile dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/classpath.txt
java stubs/UpdateServer.java "$port" "$folder" &
server=$!
trap 'kill $server' EXIT
java -Dfile.encoding=ISO-8859-1 -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" \
    -cp "target/classes:$(cat target/classpath.txt)" \
    org.microemu.app.Main --appclassloader system --impl org.microemu.cldc.file.FileSystem VirtualcalcioSerieA
