// Stands in for hellocharts' ContainerScrollType (the hellocharts chart library, repackaged).
package hellocharts.gesture;

public enum ContainerScrollType {
    HORIZONTAL
}
