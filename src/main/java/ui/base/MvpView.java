package ui.base;

// Marker interface for views attached to an MVP presenter
public interface MvpView {
}
