/**
 * Holder of the fields of a team with no logic of its own.
 */
public final class Team {


    /**
     * All nine fields are Strings, null until set, and no accessor checks what it stores.
     */
    String shortName;
    String fullName;
    /**
     * Unlike the other fields, third has no getter or setter, so it is read or written only as a
     * package-private field.
     */
    String third;
    String address;
    String city;
    String website;
    /**
     * coach and stadium hold text, not Coach or Stadium objects, so no link to those records is
     * kept or checked here.
     */
    String coach;
    String stadium;
    /**
     * stats holds all of the team's figures in one string.
     */
    String stats;

    final void setShortName(String shortName) {

        this.shortName = shortName;
    }

    final String getShortName() {

        return this.shortName;
    }

    final void setFullName(String fullName) {

        this.fullName = fullName;
    }

    final String getFullName() {

        return this.fullName;
    }

    final void setAddress(String address) {

        this.address = address;
    }

    final String getAddress() {

        return this.address;
    }

    final void setCity(String city) {

        this.city = city;
    }

    final String getCity() {

        return this.city;
    }

    final void setWebsite(String website) {

        this.website = website;
    }

    final String getWebsite() {

        return this.website;
    }

    final void setCoach(String coach) {

        this.coach = coach;
    }

    final String getCoach() {

        return this.coach;
    }

    final void setStadium(String stadium) {

        this.stadium = stadium;
    }

    final String getStadium() {

        return this.stadium;
    }

    final void setStats(String stats) {

        this.stats = stats;
    }

    final String getStats() {

        return this.stats;
    }
}
