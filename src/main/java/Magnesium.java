/**
 * Magnesium.  Mines with Iron's rule, unchanged.
 */
public class Magnesium extends Iron {
}
