// Stands in for hellocharts' PointValue (the hellocharts chart library, repackaged): one point of a line.
package hellocharts.model;

public class PointValue {
    private float x;
    private float y;
    private float targetX;
    private float targetY;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
        this.targetX = x;
        this.targetY = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** The position that the next data animation ends at. */
    public PointValue setTarget(float targetX, float targetY) {
        this.targetX = targetX;
        this.targetY = targetY;
        return this;
    }

    /** Ends the animation: the point moves to its target. */
    public void finish() {
        x = targetX;
        y = targetY;
    }
}
