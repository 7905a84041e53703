package eb;

/** Told which bar of the chart a touch or drag is on. */
public interface DragListener {
    void onBarTouched(int index, float value);
}
