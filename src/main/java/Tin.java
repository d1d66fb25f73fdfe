/**
 * Tin.  Mines with Iron's rule, unchanged.
 */
public class Tin extends Iron {
}
