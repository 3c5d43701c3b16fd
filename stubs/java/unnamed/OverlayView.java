package unnamed;

/* Stand-in: an overlay view class of library code, renamed (ViewState's field type). */
public class OverlayView {
}
