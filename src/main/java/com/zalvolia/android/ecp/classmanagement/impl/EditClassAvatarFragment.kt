/*
 * Lets the user replace a class avatar by taking a photo or picking one from the gallery, cropping
 * it and showing the result. A debounced tap on the avatar opens a bottom dialog with two actions.
 * The camera action asks for permissions, creates a temp file and stores its path in avatarPath;
 * the album action returns a content Uri. onActivityResult matches request code 1 or 2 and passes
 * the Uri or stored path to addImageClipFragment, which adds a clip fragment and posts each clip
 * callback to a runnable on the main thread. The activity-scoped EditClassInfoViewModel supplies
 * the current avatar URL and an avatarEditStatus LiveData that is observed for the view's
 * lifetime.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.basecomponent.permission.EachPermissionFragment
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel
import com.zalvolia.android.ecp.multimedia.api.MultiMediaDelegate
import com.zalvolia.android.ecp.multimedia.api.imageclip.ImageClipFailCode
import com.zalvolia.android.ecp.ui.dialog.BottomActionDialogFragment
import com.zalvolia.android.ecp.ui.extension.getColor
import com.zalvolia.android.ecp.ui.getScale
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import com.zalvolia.android.ecp.ui.toast.CenterToast
import app.ui.base.BaseContentFragment
import app.thread.MainThreadExecutor
import app.classmanagement.AvatarBackPressRunnable
import app.classmanagement.AvatarEditStatusObserver
import app.classmanagement.AvatarItem
import app.classmanagement.AvatarLoadCallback
import app.classmanagement.AvatarUpdateTask
import app.classmanagement.AvatarUploadFailRunnable
import app.classmanagement.UploadAvatarLoadingRunnable
import app.classmanagement.databinding.EditClassAvatarBinding
import app.media.imageclip.api.ImageClipCallback
import app.statusbar.BitmapConverter
import app.dialog.ItemProps
import app.animation.setDebouncedClick
import image.toolkit.loader.api.AppImageLoader
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class EditClassAvatarFragment : BaseContentFragment() {

    /**
     * Assigned in onCreateView, so calling showPreview or loadInitAvatar before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: EditClassAvatarBinding

    /**
     * Scoped to the host activity, so fragments of the same activity share one instance; it is
     * resolved lazily on the first getEditViewModel call.
     */
    private val viewModelLazy = activityViewModels<EditClassInfoViewModel>()

    /**
     * 临时保存的头像文件路径
     */
    private var avatarPath = ""

    /**
     * Request code 1 is the album pick and 2 is the camera capture, both started from the dialog
     * in onCreateView; a cancelled or failed result of either is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A null intent or a null data Uri ends here without opening the clip screen.
            data?.data?.let { imageUri ->
                addImageClipFragment(imageUri, null)
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The camera writes to the file passed as EXTRA_OUTPUT, so the result intent is not
            // read. avatarPath is a plain field that is not saved in the instance state, so it
            // stays empty until createImageFile runs in this instance.
            if (!TextUtils.isEmpty(avatarPath)) {
                addImageClipFragment(null, avatarPath)
            }
        }
    }

    /**
     * Builds a prefix from the current time, then lets createTempFile add a unique suffix and
     * ".jpg" in the app's external pictures folder. A side effect is that avatarPath is set, which
     * the camera branch of onActivityResult reads. IOException is passed on to the caller.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyy_MMdd_HHmmss").format(Date())
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
                "tem_avatar_${timeStamp}_",
                ".jpg",
                storageDir
        ).apply {
            avatarPath = absolutePath
        }
    }

    /**
     * The container is cleared first so that repeated previews do not stack. The height is density
     * × 375 × getScale(), plus 0.5, truncated to round it; with density 2 and a scale of 1 that is
     * 750.5, giving 750 px. The width is the full screen width.
     */
    fun showPreview(bitmap: Bitmap) {
        viewBinding.flPreviewContainer.removeAllViews()

        val width: Int = ScreenUtils.getScreenWidth(context)
        val oneDP: Float = getScale()
        val density: Float = AppConfigDelegate.getApplication().resources.displayMetrics.density
        val height: Int = (density * 375 * oneDP + 0.5f).toInt()

        MultiMediaDelegate.addPreViewForFixSize(
                requireContext(),
                viewBinding.flPreviewContainer,
                width,
                height,
                AvatarItem(this, bitmap))
    }

    /**
     * Exits only when there is no path and the Uri is null or cannot be decoded, sampled to the
     * screen size. The decoded bitmap only acts as this check; the clip fragment receives the raw
     * Uri or path.
     */
    fun addImageClipFragment(uri: Uri?, path: String?) {
        // 空数据就不跳转裁剪页面了
        if (uri?.let { BitmapConverter.decodeBitmapFromUri(requireContext(),
                        it,
                        ScreenUtils.getScreenWidth(requireContext()),
                        ScreenUtils.getScreenHeight(requireContext())) } == null &&
                path == null
        ) {
            return
        }

        // Uses the activity's fragment manager rather than the child manager and adds the fragment
        // to the back stack, so a back press pops the clip screen.
        requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.fl_clip_container,
                        MultiMediaDelegate.createImageClipFragment(uri,
                                path,
                                true,
                                object : ImageClipCallback {
                                    override fun onSuccess(
                                            bitmap: Bitmap,
                                            originPath: String,
                                            avatarPath: String
                                    ) {
                                        // Every callback is posted through MainThreadExecutor, so
                                        // the fragment's view work runs on the main thread
                                        // whichever thread reports the result.
                                        MainThreadExecutor.post(AvatarUpdateTask(
                                                this@EditClassAvatarFragment,
                                                bitmap,
                                                originPath,
                                                avatarPath))
                                    }

                                    override fun onFail(code: ImageClipFailCode, msg: String) {
                                        MainThreadExecutor.post(AvatarUploadFailRunnable(
                                                this@EditClassAvatarFragment))
                                    }

                                    override fun onCancel() {
                                        MainThreadExecutor.post(AvatarBackPressRunnable(
                                                this@EditClassAvatarFragment
                                                ))
                                    }

                                    // Intermediate previews from the clip screen are ignored.
                                    override fun onPreview(bitmap: Bitmap) {
                                    }

                                    override fun onStart() {
                                        MainThreadExecutor.post(UploadAvatarLoadingRunnable(this@EditClassAvatarFragment))
                                    }
                                }))
                .addToBackStack(null)
                .commit()
    }

    fun getEditViewModel(): EditClassInfoViewModel {
        return viewModelLazy.value
    }

    /**
     * Returns the host only while it is attached, not finishing or destroyed, and is a
     * BaseActivity; otherwise it returns null, so callers can skip UI work.
     */
    fun getBaseActivity2(): BaseActivity? {
        val activity: Activity? = activity
        return if (activity == null || activity.isFinishing || activity.isDestroyed || activity !is BaseActivity) {
            null
        } else {
            activity
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        viewBinding = EditClassAvatarBinding.inflate(inflater, container, false)
        // 初始化渲染头像
        loadInitAvatar()
        // A new item list and dialog are built on every tap.
        viewBinding.flEditClassAvatar.setDebouncedClick {
            // 显示 dialog
            val itemList = arrayListOf<ItemProps>()
            itemList.add(ItemProps(com.zalvolia.android.ecp.ui.extension.getString(R.string.global_photograph), getColor(R.color.c_222731)) {
                val activity = activity
                if (activity != null) {
                    // The capture intent is launched only after both CAMERA and
                    // WRITE_EXTERNAL_STORAGE are granted; a denial shows a toast.
                    EachPermissionFragment.requestPermission(
                            activity = activity,
                            title = "",
                            permissions = arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            successCallBack = {
                                val takePictureIntent =
                                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // Create the File where the photo should go
                                val photoFile: File? = try {
                                    createImageFile()
                                } catch (ex: IOException) {
                                    // Error occurred while creating the File
                                    LogDelegator.i(
                                            "EditClassAvatarFragment",
                                            "create image File fail, error msg is ${ex.message}"
                                    )
                                    // The failure is only logged; with photoFile null, no
                                    // EXTRA_OUTPUT is attached to the intent.
                                    null
                                }
                                // Continue only if the File was successfully created
                                photoFile?.also { _ ->
                                    val photoURI: Uri = FileProvider.getUriForFile(
                                            requireContext(),
                                            "${AppConfigDelegate.packageName}.provider", photoFile)
                                    LogDelegator.i(
                                            "EditClassAvatarFragment",
                                            "photoURI is ${photoURI.path}"
                                    )
                                    takePictureIntent.putExtra(
                                            MediaStore.EXTRA_OUTPUT, photoURI)
                                }

                                startActivityForResult(takePictureIntent, 2)
                            },
                            failCallBack = {
                                CenterToast.showTopToast("没有权限")
                            },
                            message = ""
                    )
                }
            })
            itemList.add(ItemProps(com.zalvolia.android.ecp.ui.extension.getString(R.string.global_take_picture_from_album), getColor(R.color.c_222731)) {
                val takePictureIntent = Intent(
                        Intent.ACTION_PICK, null)
                takePictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*")
                startActivityForResult(takePictureIntent, 1)
            })

            BottomActionDialogFragment.newInstance(itemList)
                .show(childFragmentManager, "")
        }

        // load status from viewModel
        initStatusLiveData()
        return viewBinding.rootView
    }

    /**
     * 加载初始头像
     */
    private fun loadInitAvatar() {
        // Falls back to an empty string when classInfo, avatar or uRL is null, which selects the
        // default image below.
        val avatarUrl: String = getEditViewModel().classInfo?.avatar?.uRL ?: ""
        // 如果没有头像，就显示 default 图标
        if (TextUtils.isEmpty(avatarUrl)) {
            viewBinding.flDefaultImg.visibility = View.VISIBLE
        } else {
            // The progress view is shown before loading starts; AvatarLoadCallback receives the
            // load result for this fragment.
            viewBinding.wpProgress.visibility = View.VISIBLE
            val imageRequest = AppImageLoader.load(avatarUrl)
            imageRequest.context = requireContext()
            imageRequest.setImgLoadListener(AvatarLoadCallback(this@EditClassAvatarFragment))
        }
    }

    private fun initStatusLiveData() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again on each onCreateView, which keeps it off a stale binding.
        getEditViewModel().avatarEditStatus.observe(
                viewLifecycleOwner,
                AvatarEditStatusObserver(this@EditClassAvatarFragment))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
