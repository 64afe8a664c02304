/**
 * Holder of the fields of a coach with no logic of its own.
 */
public final class Coach {


    /**
     * All eight fields are plain Strings that stay null until their setter runs; nothing here
     * parses or checks them, so dates are held exactly as given.
     */
    String name;
    String surname;
    String birthDate;
    String birthPlace;
    String debutSeriesA;
    String debutSeriesB;
    String team;
    /**
     * stats is one string for all the figures, and this class neither splits nor sums it.
     */
    String stats;

    /**
     * Each accessor reads or writes its field directly, with no checks; the fields are
     * package-private, so code in the same package can also set them without these methods.
     */
    final String getName() {

        return this.name;
    }

    final void setName(String name) {

        this.name = name;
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

    final void setTeam(String team) {

        this.team = team;
    }

    final String getTeam() {

        return this.team;
    }

    final void setStats(String stats) {

        this.stats = stats;
    }

    final String getStats() {

        return this.stats;
    }
}
