package app.activityresult

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * 一个用于启动新 Activity 的 [ResultContract]。
 *
 * 对于输入参数，调用者提供任何有效的 [Intent]，该操作将调用 [ComponentActivity.startActivityForResult]。
 *
 * 此操作的输出为 [ActivityResult]，其中包含了 [Activity.setResult] 设置的结果代码和 [Intent]。
 */
class StartActivityContract : ResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        // The caller's Intent is dispatched unchanged; no extras are added.
        return input
    }

    /**
     * The result code and data pass through as is, including a null Intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        ActivityResult(resultCode, intent)
}
