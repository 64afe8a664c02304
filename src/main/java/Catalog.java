/**
 * Holder of eight strings with no logic of its own.
 */
public final class Catalog {


    String first;
    String second;
    String third;
    String fourth;
    String fifth;
    String sixth;
    String seventh;
    String eighth;

}
