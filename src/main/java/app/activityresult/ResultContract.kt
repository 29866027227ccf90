package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * 描述 Activity result API 中的一种操作。
 */
abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {
    /**
     * 创建一个用于派发的 [Intent]。
     *
     * @param context 将用于派发 [Intent] 的 Activity 对应的 context。
     * @param input [I] 类型的输入参数。
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * 将由 [ComponentActivity.startActivityForResult] 返回的 `resultCode` 和 `Intent` 转换成 [O] 类型的输出结果。
     *
     * @param resultCode 由 startActivityForResult() 返回的 `resultCode`。
     * @param intent 由 startActivityForResult() 返回的 `Intent`.
     */
    abstract override fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * 定义一个同步的结果协定，其输入可用于在没有 Activity 协定的情况下返回结果，例如当所有运行时权限都已经获取到的时候。
     *
     * @param context 将用于启动协定 / 获取结果的 Activity 对应的 context。
     * @param input [I] 类型的输入参数。
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult<O>? {
        // Null means no result is known up front, so the default always falls back to dispatching
        // createIntent and reading parseResult.
        return null
    }

    /**
     * The activity result API hands its activity as a Context: here it is always a ComponentActivity.
     */
    final override fun createIntent(context: Context, input: I): Intent = createIntent(context as ComponentActivity, input)

    final override fun getSynchronousResult(context: Context, input: I): ActivityResultContract.SynchronousResult<O>? =
        getSynchronousResult(context as ComponentActivity, input)?.let { ActivityResultContract.SynchronousResult(it.value) }

    /**
     * 保存一个同步得到的结果。
     *
     * @param value 结果协定产生的结果的值。
     */
    class SynchronousResult<T>(val value: T)
}
