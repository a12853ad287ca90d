package view;

/**
 * A ball to show: its player model's name, placement and colours.
 */
public class BallModel {
    public final String model;
    public final BallTransform transform;
    public final BallColors colors;

    public BallModel(String model, BallTransform transform, BallColors colors) {
        this.model = model;
        this.transform = transform;
        this.colors = colors;
    }
}
