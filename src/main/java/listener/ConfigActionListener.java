package listener;

import com.tornerix.android.tv.bean.Config;

public interface ConfigActionListener {

    void deleteConfig(Config config, int position);

    void loadConfig(Config config);

    void useConfig(Config config);
}
