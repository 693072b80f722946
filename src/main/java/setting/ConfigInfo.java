package setting;

import com.tornerix.android.tv.bean.Config;

public class ConfigInfo {

    /**
     * Id of the current vod config.
     */
    public static int currentId() {
        return Config.current(0).getId();
    }
}
