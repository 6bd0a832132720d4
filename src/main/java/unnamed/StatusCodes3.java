/*
 * Integer constants for events, actions, view types and a few general codes, grouped in nested
 * interfaces. No value repeats across groups, so one int identifies one constant, but values are
 * not ordered by group. Events take 1 to 4, 10, 11, 13 to 15, 21 to 24, 34 to 49, 56 and 57.
 * Actions fill 5 to 9, 16 to 20, 25, 26, 33 and 50.
 */
package unnamed;

public interface StatusCodes3 {
    /**
     * Zero belongs to no nested group.
     */
    int CODE_NONE = 0;

    interface EventTypes {
        int EVENT_START = 1;
        int EVENT_INIT = 2;
        int EVENT_LOAD = 3;
        int EVENT_TIMEOUT = 4;

        int EVENT_SHOW_LOGO = 22;
        int EVENT_SHOW_TITLE = 23;
        int EVENT_SHOW_ICON = 24;

        int EVENT_SHOW_COVER = 21;
        int EVENT_PROGRESS = 10;
        int EVENT_ERROR = 57;
        int EVENT_WARN = 56;
        int EVENT_IMPRESSION = 14;

        int EVENT_SEEK = 41;
        int EVENT_RESTART = 38;
        int EVENT_FULLSCREEN = 45;
        int EVENT_SHOW_DESC = 34;
        int EVENT_COMPLETE = 11;

        int EVENT_MUTE = 35;
        int EVENT_RESUME = 40;
        int EVENT_PREPARE = 36;
        int EVENT_PAUSE = 49;
        int EVENT_CLOSE = 13;
        int EVENT_REPLAY = 42;
        int EVENT_CLICK = 15;
        int EVENT_VOLUME = 37;
        int EVENT_RELEASE = 48;
        int EVENT_DOWNLOAD = 46;

        int EVENT_STOP = 44;
        int EVENT_SPEED = 39;
        int EVENT_BUFFER = 47;

        int EVENT_EXIT = 43;
    }

    interface ActionTypes {
        int ACTION_CLICK = 5;
        int ACTION_CALL = 6;
        int ACTION_DOWNLOAD = 7;
        int ACTION_REFRESH = 8;
        int ACTION_LIKE = 9;

        int ACTION_SUBSCRIBE = 16;
        int ACTION_DEEPLINK = 17;
        int ACTION_SKIP = 18;
        int ACTION_REPORT = 19;
        int ACTION_REWARD = 20;
        int ACTION_OPEN_PAGE = 33;
        int ACTION_SHARE = 50;

        int ACTION_CLOSE = 25;
        int ACTION_OPEN_LINK = 26;
    }

    /**
     * General codes 51 and 55 sit beside the view types' 52 to 54.
     */
    int CODE_LIMIT = 55;
    int CODE_RETRY = 51;
    interface ViewTypes {
        int VIEW_TYPE_SPLASH = 52;
        int VIEW_TYPE_FEED = 53;
        int VIEW_TYPE_BANNER = 54;
    }
}
