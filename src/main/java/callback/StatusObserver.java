package callback;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.tornerix.android.tv.App;

/**
 * Shows the error of a failed site call.
 */
public class StatusObserver implements Observer<String> {

    @Override
    public void onChanged(String message) {
        if (!TextUtils.isEmpty(message)) Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
    }
}
