package maker.apppages

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Size
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import app.webview.handlers.JsBridge
import callbacks.PermissionResultCallback
import app.shell.JsonUtil
import app.shell.PopupHelper
import app.shell.ThemedActivity
import app.shell.compressMediaToCoroutine
import app.bindings.MkMediaPickerBinding
import app.dialogs.LoadingDialog
import app.permissions.NoopCallback
import app.permissions.TakePhotoRunnable
import results.CameraResultCallback
import results.GalleryResultCallback
import app.util.UiTask
import app.common.AppContext

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import maker.modulles.MediaPermissionConfig
import maker.modulles.MkAlbum
import maker.modulles.MkMediaItem
import maker.modulles.MkMediaPickerConfig
import maker.modulles.MkMediaResult
import maker.modulles.MkPickerItemType
import maker.webview.SimpleWebview

import site.evvevel.www.R

class MkMediaPickerActivity : ThemedActivity() {

    companion object {
        /**
         * Static, so it is shared by every instance of the picker. compressAndFinish and
         * onBackPressed reset it to null right after invoking it, so one assignment is delivered
         * at most once through those paths.
         */
        @JvmField var resultCallback: ((Array<MkMediaResult>?) -> Unit)? = null;
        /**
         * Sent to the page as JSON by getConfig. Its compreConfig decides whether
         * compressAndFinish compresses the first result and whether loadMedias also asks for write
         * access below Android 13.
         */
        @JvmField var config: MkMediaPickerConfig? = null

        /**
         * On Android 10 and later this first asks the ContentResolver for a 450x450 thumbnail of
         * the image's content URI built from the id. The context argument is not read; the
         * resolver always comes from AppContext.
         */
        fun loadThumbnail(context: MkMediaPickerActivity, id: Long): Bitmap? {
            var thumbnail: Bitmap? = null;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                thumbnail = try {
                    AppContext.get().getContentResolver().loadThumbnail(
                        Uri.parse("content://media/external/images/media/$id"),
                        Size(450, 450),  /* CancellationSignal */ null)
                } catch (e2: java.lang.Exception) {
                    // Any failure, such as a missing row, is swallowed so the legacy lookup below
                    // still gets a chance.
                    null
                }
            }

            // Reached on every version below Android 10 and whenever the newer API returned
            // nothing. The legacy call yields the small MICRO_KIND thumbnail, or null, which makes
            // the page request fail.
            if (thumbnail == null) {
                thumbnail = MediaStore.Images.Thumbnails.getThumbnail(
                    AppContext.get().getContentResolver(), id,
                    MediaStore.Images.Thumbnails.MICRO_KIND, null
                )
            }
            return thumbnail;
        }

        /**
         * The "package:<name>" data URI makes the system open this app's own details screen. Going
         * through the launcher delivers the return from Settings to that launcher's callback.
         */
        fun openAppSettings(activity: MkMediaPickerActivity, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.parse("package:" + activity.getPackageName())
            intent.data = uri
            launcher.launch(intent)
        }
    }

    /**
     * Assigned first thing in onCreate. Any read before that, including through
     * getPermissionConfig, throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionConfig: MediaPermissionConfig
    private lateinit var mediaPage: SimpleWebview;
    private lateinit var footerPage: SimpleWebview;
    private lateinit var binding: MkMediaPickerBinding;

    /**
     * Absolute path of the file the camera was told to write into. It is null when no file could
     * be created.
     */
    var photoPath: String? = null
    /**
     * Albums in the order loadGalleryMedias found them. This same list is serialized for the page
     * by the getMedias bridge method.
     */
    private val medias: MutableList<MkAlbum>  = ArrayList()

    /**
     * Expects resultCallback to be set, since the !! throws otherwise. When compression is
     * configured it also expects at least one result, because only medias[0] is compressed and
     * every other entry is delivered unchanged.
     */
    fun compressAndFinish(medias: Array<MkMediaResult>) {
        val compreConfig = config?.compreConfig
        if (compreConfig != null) {
            val result = medias[0]
            // Shown before the compression starts and passed to the compressor along with the
            // other arguments.
            val d = LoadingDialog(this, false)
            d.show()
            // A null uri leaves the first result without compressDist, but the results are still
            // delivered and the activity still finishes.
            val success = { uri: Uri? ->
                if (uri != null) {
                    medias[0].compressDist = uri
                }
                resultCallback!!(medias)
                resultCallback = null
                finish()
            }
            // Started on the main dispatcher because it shows UI and finishes the activity. It is
            // tied to GlobalScope rather than to this activity's lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                this@MkMediaPickerActivity.compressMediaToCoroutine(result, compreConfig, d, success)
            }
            // Delivery is left to success, so the results are not sent twice.
            return
        }
        resultCallback!!(medias)
        resultCallback = null
        finish()
    }

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultCallback(2, this))
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalleryResultCallback(this))
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(1, this))

    fun getPermissionConfig() = permissionConfig

    fun launchCamera() {
        // Reset first so a failed file creation never leaves the previous capture's path behind.
        this.photoPath = null
        val takePictureIntent = Intent("android.media.action.IMAGE_CAPTURE")
        // With no app able to handle the capture intent, nothing happens and the user gets no
        // message.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                val currentDateTime = LocalDateTime.now()
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", Locale.getDefault())
                val timeStamp = "JPEG_" + currentDateTime.format(formatter) + "_"
                // The folder is the public Pictures directory plus the app's label, e.g.
                // Pictures/<label>.
                val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), applicationContext.getApplicationInfo().loadLabel(applicationContext.getPackageManager()).toString())
                // The result of mkdirs is ignored. If the folder still cannot be created,
                // createTempFile throws IOException, which is caught below.
                if (!storageDir.exists()) {
                    storageDir.mkdirs()
                }
                // createTempFile inserts random digits between prefix and suffix, so two shots in
                // the same second still get distinct names, e.g.
                // JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg.
                photoFile = File.createTempFile(timeStamp, ".jpg", storageDir)
                this.photoPath = photoFile!!.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
                // The failure message text comes from the permission config, so it needs onCreate
                // to have run.
                AppContext.toast(getPermissionConfig().cameraFail)
            }
            // photoFile stays null after an IOException, so the camera is only started when a
            // target file exists.
            if (photoFile != null) {
                // getUriForFile throws IllegalArgumentException unless a FileProvider is
                // registered with the authority "<package>.provider". The "output" extra is the
                // key camera apps read for the target URI.
                val photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile)
                takePictureIntent.putExtra("output", photoURI)
                cameraLauncher.launch(takePictureIntent)
            }
        }
    }

    /**
     * Rows come newest first by DATE_ADDED and are filtered to images in the query itself. Because
     * the LinkedHashMap keeps the order in which albums are first seen, each album's first item is
     * its newest image, and the albums are ordered by that image.
     */
    fun loadGalleryMedias() {
        val table = MediaStore.Files.getContentUri("external")

        val list = medias
        // Clears the permission notice that loadMedias binds when access is missing.
        binding.setConfig(null)
        // A null cursor returns at once, leaving the previous list in place and the page
        // un-notified.
        val cursor = this.contentResolver.query(table, AppContext.PROJECTION,  "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ")", null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC") ?: return
        cursor.use {
                cursor ->
            list.clear()
            if (cursor.getCount() == 0) {
                return;
            }
            if(!cursor.moveToFirst()){
                return;
            }
            val idCI = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
            val dataCI = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val sizeCI = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
            val mimeTypeCI = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
            val albumsMap: MutableMap<String, MkAlbum> = LinkedHashMap()
            do {
                val item = MkMediaItem(cursor.getLong(idCI),cursor.getString(mimeTypeCI),cursor.getLong(sizeCI))
                // Rows reporting a size of 0 are left out of every album.
                if(item.size != 0L ) {
                    var albumName = "/"
                    val path = cursor.getString(dataCI)
                    // The album is the parent folder's name. E.g.
                    // "/storage/emulated/0/DCIM/Camera/a.jpg" splits into 7 parts and p[5] is
                    // "Camera". "/a.jpg" gives only 2 parts, so it keeps "/".
                    val p = path.split("/")
                    if (p.size > 2) {
                        albumName = p[p.size - 2]
                    }
                    // Items typed VIDEO never reach an album.
                    if(item.type != MkPickerItemType.VIDEO) {
                        var album = albumsMap.get(albumName)
                        if (album == null) {
                            // Albums are keyed by folder name alone, so same-named folders under
                            // different parents share one album. The newest item's id is passed
                            // for both id arguments.
                            album = MkAlbum(item.id, albumName, item.id)
                            albumsMap.put(albumName, album)
                        }
                        album.medias.add(item)
                    }
                }
            } while (cursor.moveToNext())
            list.addAll(albumsMap.values)

        }
        cursor.close()

        // Only reached after at least one row was read. The page then pulls the new albums through
        // getMedias.
        mediaPage.evaluateJavascript("loadMedias()", NoopCallback(0));
    }

    /**
     * Reads the gallery when the app may; otherwise the permission notice over the picker explains
     * and, from its button, asks for the permission (StoragePermissionCallback).
     */
    fun loadMedias() {
        // Android 13 and later asks only for READ_MEDIA_IMAGES. Older versions ask for read
        // access, plus write access when compression is configured. Each set has its own request
        // code, which onRequestPermissionsResult uses to pick its denial bookkeeping.
        val (permissions, code, notice) = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Triple(listOf("android.permission.READ_MEDIA_IMAGES"), 88200288, permissionConfig.notifyMedia)
            config?.compreConfig != null -> Triple(listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), 88200223, permissionConfig.notifyStorageCompress)
            else -> Triple(listOf("android.permission.READ_EXTERNAL_STORAGE"), 88200222, permissionConfig.notifyStorage)
        }
        // Only permissions not yet granted are handed to the request callback. With none missing,
        // the gallery loads immediately.
        val missing = permissions.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            loadGalleryMedias()
            return
        }
        // The code is passed in a mutable Ref.IntRef holder to StoragePermissionCallback.
        val requestCode = kotlin.jvm.internal.Ref.IntRef()
        requestCode.element = code
        permissionConfig.notifyContent = notice
        permissionConfig.callback = app.permissions.StoragePermissionCallback(this, missing, requestCode)
        binding.setConfig(permissionConfig)
    }

    /**
     * Reports null so the caller can tell the picker was dismissed. Clearing it keeps later paths
     * from delivering a second time.
     */
    override fun onBackPressed() {
        resultCallback?.invoke(null);
        resultCallback = null
        super.onBackPressed();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Created before any view or bridge work because loadMedias, launchCamera and the
        // permission handling all read it.
        permissionConfig = getApp().createMediaPermissionConfig()

        binding = DataBindingUtil.setContentView(this, R.layout.mk_media_picker)
        binding.setPicker(this)
        // Lets the binding observe lifecycle-aware data against this activity.
        binding.setLifecycleOwner(this)

        mediaPage = binding.mediaList;
        mediaPage.setOverScrollMode(View.OVER_SCROLL_NEVER)
        mediaPage.setVerticalScrollBarEnabled(false)

        // Methods marked @JavascriptInterface run on a WebView background thread. That is why
        // loadMedias and done hop to the UI thread before touching views or finishing.
        mediaPage.addJavascriptInterface(object : JsBridge(this, mediaPage) {

         @JavascriptInterface
         fun loadMedias(){
            this@MkMediaPickerActivity.runOnUiThread { this@MkMediaPickerActivity.loadMedias() }
         }

         @JavascriptInterface
         fun getConfig(): String {
            return JsonUtil.Serializer.toJson(config)
         }

         @JavascriptInterface
         fun getMedias(): String {
           // Serializes the list that loadGalleryMedias last filled.
           return  JsonUtil.Serializer.toJson(medias)
         }

         @JavascriptInterface
         fun done(resultsJson: String) {
         // Parsing and delivery of the page's result JSON are left to UiTask, which runs on the UI
         // thread.
         this@MkMediaPickerActivity.runOnUiThread(UiTask(resultsJson, 1, this@MkMediaPickerActivity))
         }

            }, "mkapp")
        mediaPage.setWebViewClient(object : WebViewClient() {

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                val url = request.getUrl().toString()
                if (url.startsWith("http://mkpicker/")) {
                    try {
                        // A suffix that is not a number throws NumberFormatException, which is
                        // caught and leads to the null below.
                        val id = url.replace("http://mkpicker/", "").toLong()
                        val bitmap = loadThumbnail(this@MkMediaPickerActivity, id)
                        if (bitmap != null) {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
                            return WebResourceResponse("image/jpeg", "UTF-8", java.io.ByteArrayInputStream(byteArrayOutputStream.toByteArray()))
                        }
                    } catch (e: Exception) {
                    }
                    // A null response makes the WebView load the URL itself, so a missing
                    // thumbnail becomes an ordinary failed request.
                    return null
                }
                return super.shouldInterceptRequest(view, request)
            }
        })
        mediaPage.loadUrl(pageBase + "/app_media_picker.html")

        this.footerPage = binding.mediaFooter;
        footerPage.setVerticalScrollBarEnabled(false)

        // The footer gets its own bridge under the same name "mkapp", which does not clash because
        // it belongs to a separate WebView.
        footerPage.addJavascriptInterface(object : JsBridge(this, footerPage) {

            @JavascriptInterface
            fun takePhoto(){
                // Posted to the UI thread, since bridge calls arrive on a background thread.
                runOnUiThread(TakePhotoRunnable(this@MkMediaPickerActivity, 1))
            }

        }, "mkapp");
        footerPage.loadUrl(pageBase + "/app_media_picker_footer.html")
    }

    override fun onDestroy() {
        super.onDestroy();
        // The WebViews are destroyed so their pages and bridges stop holding this activity.
        mediaPage.destroy();
        footerPage.destroy();
    }

    /**
     * A grant resumes the action that was waiting: the gallery load for media and storage codes,
     * the camera for all others. A denial records a refusal flag for each permission involved that
     * the system will no longer explain, as judged by shouldShowRequestPermissionRationale
     * returning false.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // media and storage permission requests
            88200222, 88200223, 88200288, 88200668 -> {
                // An empty grantResults, such as a cancelled request, is not taken as a grant.
                if (!grantResults.isEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                    this.loadGalleryMedias()
                    return
                }
                // The Android 13 media code only checks READ_MEDIA_IMAGES.
                if (requestCode == 88200288 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // For every denied permission below: if the system will no longer show a
                    // rationale and no refusal is stored yet, "reject_<kind>" is saved as true.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                        val needRational = shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES")
                        // The flag is stored as a JSON boolean; a missing or unparsable value counts
                        // as not rejected.
                        val prefs = AppContext.get().getSharedPreferences("makerlw.config", MODE_PRIVATE)
                        var rejected:Boolean = false
                        val jr = prefs.getString("reject_media", "")
                        if (!jr.isNullOrEmpty()) {
                            try {
                                val rj:Boolean? = JsonUtil.gson.fromJson(jr, Boolean::class.java)
                                if(rj != null){
                                    rejected = rj
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (!needRational && !rejected) {
                            PopupHelper.saveConfig(true, "reject_media");
                        }
                    }
                }
                // The read-only and read-plus-write storage codes both check read access.
                if (requestCode == 88200222 ||requestCode == 88200223 ) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        val needRational = shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")
                        val prefs = AppContext.get().getSharedPreferences("makerlw.config", MODE_PRIVATE)
                        var rejected:Boolean = false
                        val jr = prefs.getString("reject_storage", "")
                        if (!jr.isNullOrEmpty()) {
                            try {
                                val rj:Boolean? = JsonUtil.gson.fromJson(jr, Boolean::class.java)
                                if(rj != null){
                                    rejected = rj
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (!needRational && !rejected) {
                            PopupHelper.saveConfig(true, "reject_storage");
                        }
                    }
                }
                // Write access is checked for 88200668 and for the combined code 88200223, so that
                // code can record both "reject_storage" and "reject_write".
                if (requestCode == 88200668 || requestCode ==88200223) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        val needRational = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")
                        val prefs = AppContext.get().getSharedPreferences("makerlw.config", MODE_PRIVATE)
                        var rejected:Boolean = false
                        val jr = prefs.getString("reject_write", "")
                        if (!jr.isNullOrEmpty()) {
                            try {
                                val rj:Boolean? = JsonUtil.gson.fromJson(jr, Boolean::class.java)
                                if(rj != null){
                                    rejected = rj
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (!needRational && !rejected) {
                            PopupHelper.saveConfig(true, "reject_write");
                        }
                    }
                }
            }
            // camera permission requests
            else -> {
                // Any request code not listed above is treated as a camera request. As in the
                // media branch, an empty result is not taken as a grant.
                if (!grantResults.isEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                    this.launchCamera()
                    return
                }

                // 99206888 appears here and in the write check below, so for that code both the
                // camera and the write flags can be recorded.
                if (requestCode == 99206108 ||requestCode == 99206888) {

                    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        val needRational = shouldShowRequestPermissionRationale("android.permission.CAMERA")
                        val prefs = AppContext.get().getSharedPreferences("makerlw.config", MODE_PRIVATE)
                        var rejected:Boolean = false
                        val jr = prefs.getString("reject_camera", "")
                        if (!jr.isNullOrEmpty()) {
                            try {
                                val rj:Boolean? = JsonUtil.gson.fromJson(jr, Boolean::class.java)
                                if(rj != null){
                                    rejected = rj
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (!needRational && !rejected) {
                            PopupHelper.saveConfig(true, "reject_camera");
                        }
                    }
                }
                if (requestCode == 99206188 || requestCode == 99206888) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        val needRational = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")
                        val prefs = AppContext.get().getSharedPreferences("makerlw.config", MODE_PRIVATE)
                        var rejected:Boolean = false
                        val jr = prefs.getString("reject_write", "")
                        if (!jr.isNullOrEmpty()) {
                            try {
                                val rj:Boolean? = JsonUtil.gson.fromJson(jr, Boolean::class.java)
                                if(rj != null){
                                    rejected = rj
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (!needRational && !rejected) {
                            PopupHelper.saveConfig(true, "reject_write");
                        }
                    }
                }

                // Camera codes return here. Codes outside both lists take this branch too and only
                // act when the result is a grant.
                return
            }
        }
    }


}
