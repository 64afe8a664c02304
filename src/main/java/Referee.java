/**
 * Holder of the fields of a referee with no logic of its own.
 */
public final class Referee {


    /**
     * All ten fields are Strings, null until set; no accessor parses dates or checks that any
     * value is present.
     */
    String name;
    String surname;
    String birthDate;
    String birthPlace;
    /**
     * section, activity and note are free text like the rest, and nothing ties section to
     * birthPlace or to any list of values.
     */
    String section;
    String debutSeriesA;
    String debutSeriesB;
    String activity;
    String note;
    /**
     * stats keeps every figure of the referee in a single string that this class never splits.
     */
    String stats;

    /**
     * Each setter overwrites its field with the reference it gets, null included, and each getter
     * returns the field as it is; the package-private fields can also be set directly.
     */
    final void setName(String name) {

        this.name = name;
    }

    final String getName() {

        return this.name;
    }

    final void setSurname(String surname) {

        this.surname = surname;
    }

    final String getSurname() {

        return this.surname;
    }

    final void setBirthDate(String birthDate) {

        this.birthDate = birthDate;
    }

    final String getBirthDate() {

        return this.birthDate;
    }

    final void setBirthPlace(String birthPlace) {

        this.birthPlace = birthPlace;
    }

    final String getBirthPlace() {

        return this.birthPlace;
    }

    final void setSection(String section) {

        this.section = section;
    }

    final String getSection() {

        return this.section;
    }

    final void setDebutSeriesA(String debutSeriesA) {

        this.debutSeriesA = debutSeriesA;
    }

    final String getDebutSeriesA() {

        return this.debutSeriesA;
    }

    final void setDebutSeriesB(String debutSeriesB) {

        this.debutSeriesB = debutSeriesB;
    }

    final String getDebutSeriesB() {

        return this.debutSeriesB;
    }

    final void setActivity(String activity) {

        this.activity = activity;
    }

    final String getActivity() {

        return this.activity;
    }

    final void setNote(String note) {

        this.note = note;
    }

    final String getNote() {

        return this.note;
    }

    final void setStats(String stats) {

        this.stats = stats;
    }

    final String getStats() {

        return this.stats;
    }
}
