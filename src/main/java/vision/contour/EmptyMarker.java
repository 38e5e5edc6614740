/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package vision.contour;

public class EmptyMarker {
}
