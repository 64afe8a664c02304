/**
 * Holder of the fields of a player of a squad with no logic of its own.
 */
public final class Player {


    /**
     * All ten fields are Strings, null until their setter runs; no accessor trims, parses or
     * validates what it stores.
     */
    String name;
    String surname;
    String birthDate;
    String birthPlace;
    String nationality;
    /**
     * role is free text here, and this class enforces no set of allowed values.
     */
    String role;
    /**
     * number is kept as a String, so an empty or non-numeric value is stored without error, and
     * two numbers compare as text unless a caller parses them.
     */
    String number;
    String debutSeriesA;
    String debutSeriesB;
    /**
     * stats holds all of the player's figures in one string that is never split here.
     */
    String stats;

    /**
     * Each setter assigns the reference it is given, so passing null clears the field.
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

    final void setNationality(String nationality) {

        this.nationality = nationality;
    }

    final String getNationality() {

        return this.nationality;
    }

    final void setRole(String role) {

        this.role = role;
    }

    final String getRole() {

        return this.role;
    }

    final void setNumber(String number) {

        this.number = number;
    }

    final String getNumber() {

        return this.number;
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

    final void setStats(String stats) {

        this.stats = stats;
    }

    final String getStats() {

        return this.stats;
    }
}
