// Stands in for hellocharts' ZoomType (the hellocharts chart library, repackaged): the zoom directions.
package hellocharts.gesture;

public enum ZoomType {
    HORIZONTAL
}
