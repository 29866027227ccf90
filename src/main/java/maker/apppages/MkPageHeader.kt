/*
 * A header view that inflates mk_page_header into itself and binds itself as the layout's header,
 * so the layout can observe its title, moreShow and moreActive values.
 */
package maker.apppages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.bindings.PageHeaderBinding
import app.shell.ThemedActivity
import site.evvevel.www.R

class MkPageHeader(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0){
    val title = MutableLiveData("")
    val moreShow = MutableLiveData(false)
    val moreActive = MutableLiveData(false)
    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<PageHeaderBinding>(layoutInflater,R.layout.mk_page_header, this,true)
        // The context must be a ThemedActivity, and any other context, such as a wrapper, makes
        // this cast throw.
        binding.setLifecycleOwner(context as ThemedActivity)
        binding.setHeader(this)
    }
}
