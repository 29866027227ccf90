package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.bindings.MediaPermissionBinding
import app.shell.ThemedActivity
import maker.modulles.MediaPermissionConfig
import site.evvevel.www.R

/**
 * Explains why a permission is asked for before the system asks (win_permission_notify). The
 * buttons report -1 (cancel) or 1 (confirm) to the config's callback.
 */
class PermissionDialog(activity: ThemedActivity, private val config: MediaPermissionConfig, private val mode: Int) : BaseDialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<MediaPermissionBinding>(LayoutInflater.from(activity), R.layout.win_permission_notify, null, false)
        binding.setConfig(config)
        binding.setMode(mode)
        setContent(binding.root, config.title)
        setCancelable(config.showCancel)
    }
}
