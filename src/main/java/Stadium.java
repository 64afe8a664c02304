/**
 * Holder of the fields of a stadium with no logic of its own.
 */
public final class Stadium {


    /**
     * All six fields are Strings, null until set, and no accessor converts or checks them.
     */
    String name;
    String city;
    String region;
    /**
     * width, length and capacity are numbers kept as text, so nothing here can add, compare or
     * check them as values; a caller must parse them first and handle text that is not a number.
     */
    String width;
    String length;
    String capacity;

    final void setName(String name) {

        this.name = name;
    }

    final String getName() {

        return this.name;
    }

    final void setCity(String city) {

        this.city = city;
    }

    final String getCity() {

        return this.city;
    }

    final void setRegion(String region) {

        this.region = region;
    }

    final String getRegion() {

        return this.region;
    }

    final void setWidth(String width) {

        this.width = width;
    }

    final String getWidth() {

        return this.width;
    }

    final void setLength(String length) {

        this.length = length;
    }

    final String getLength() {

        return this.length;
    }

    final void setCapacity(String capacity) {

        this.capacity = capacity;
    }

    final String getCapacity() {

        return this.capacity;
    }
}
