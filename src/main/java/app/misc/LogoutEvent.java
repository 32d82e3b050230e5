package app.misc;

/**
 * An empty class: its instances carry no fields, only their type.
 */
public class LogoutEvent {
}
