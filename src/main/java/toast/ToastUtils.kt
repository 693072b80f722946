package toast

import android.widget.Toast
import com.lanrorex.lvd.App

object ToastUtils {
    fun show(text: CharSequence) = Toast.makeText(App.instance(), text, Toast.LENGTH_SHORT).show()
}
