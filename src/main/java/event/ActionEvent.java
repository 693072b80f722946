package event;

import org.greenrobot.eventbus.EventBus;

/**
 * A player action (play, pause, next, previous) posted on the event bus.
 */
public class ActionEvent {

    public static final String PLAY = "play";
    public static final String PAUSE = "pause";
    public static final String NEXT = "next";
    public static final String PREV = "prev";

    private final String action;

    public ActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public static void send(String action) {
        EventBus.getDefault().post(new ActionEvent(action));
    }
}
