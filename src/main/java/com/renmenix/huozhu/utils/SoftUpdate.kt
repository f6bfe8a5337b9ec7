/*
 * Downloads an APK over HTTP into the Download folder on external storage, shows the progress in a
 * modal dialog, then launches the system installer. showDownloadDialog builds the dialog and
 * starts downloadApkThread. That thread writes the file and stores the percentage in the shared
 * progress field, posting messages to mHandler. mHandler runs on the thread that created
 * SoftUpdate: it moves the bar and, once the stream ends, calls installApk. The dialog's Cancel
 * button sets the volatile cancelUpdate flag, which the download loop checks after each chunk.
 */
package com.renmenix.huozhu.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.support.v4.content.FileProvider
import android.view.LayoutInflater
import android.widget.ProgressBar
import com.renmenix.huozhu.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

public class SoftUpdate(private val mContext: Context) {
    //下载进度栏
    private var mProgress: ProgressBar? = null
    //下载框
    private var mDownloadDialog: Dialog? = null
    // 下载保存路径
    private var mSavePath: String? = null
    // 记录进度条数量
    private var progress = 0
    // 是否取消更新（界面线程写，下载线程读）
    @Volatile
    private var cancelUpdate = false
    // 文件名称
    private val str_appname = "szt_hz.apk"
    /**
     * These are message codes for mHandler: DOWNLOAD refreshes the bar and DOWNLOAD_FINISH starts
     * the install.
     */
    companion object {
        //显示下载进度
        private var DOWNLOAD = 1
        //下载完成安装apk
        private var DOWNLOAD_FINISH = 2
    }
    /**
     * 更新显示下载进度
     */
    private val mHandler = object : Handler() {
        // Handler() binds to the Looper of the constructing thread, so SoftUpdate has to be
        // created on the main thread for this method to touch the ProgressBar.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // This shows whatever progress holds when the message is handled, so several
                // queued messages may show the same value.
                DOWNLOAD ->
                //更新进度
                    mProgress!!.setProgress(progress)
                DOWNLOAD_FINISH ->
                //安装文件
                    installApk()
            }
        }
    }
    /**
     * 显示下载对话框
     */
    public   fun showDownloadDialog() {
        // 构造软件下载对话框
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("正在更新")
        // 给下载对话框增加进度条
        val v = LayoutInflater.from(mContext).inflate(R.layout.soft_update,null)
        // mProgress must be assigned before downloadApk runs, because the handler dereferences it
        // with !!.
        mProgress = v.findViewById(R.id.update_progress) as ProgressBar
        builder.setView(v)
        // 取消更新
        builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
            // The dialog closes at once, but the thread sees the flag only after writing its
            // current chunk. It then stops with a partial file and never sends DOWNLOAD_FINISH, so
            // nothing gets installed.
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                // 设置取消状态
                cancelUpdate = true
            }
        })
        mDownloadDialog = builder.create()
        // Touching outside cannot close the dialog; only Cancel or the thread's final dismiss can.
        mDownloadDialog!!.setCanceledOnTouchOutside(false)
        mDownloadDialog!!.show()
        // 下载文件
        downloadApk()
    }

    /**
     * 下载文件线程
     */
    private fun downloadApk() {
        // Every call starts a new thread, so calling showDownloadDialog twice runs two downloads
        // into the same file.
        downloadApkThread().start()
    }

    /**
     *更新新包
     */
    private inner class  downloadApkThread internal constructor() : Thread() {
        override fun run() {
            try {
                // 判断SD卡是否存在
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    // 获得存储卡的路径
                    val sdpath = Environment.getExternalStorageDirectory().toString() + "/"
                    mSavePath = sdpath + "Download"
                    // 系统属性 huozhu.server 指向这台机器上的服务时，下载也走它（同 BaseApplication）
                    val server = System.getProperty("huozhu.server")
                    // A built-in default address is used when the property is null or empty;
                    // otherwise the APK name is appended to the property's value.
                    val url = URL(if (server.isNullOrEmpty()) "https://m.example:223/szthz.apk" else "$server/szthz.apk")
                    // 创建连接
                    val conn = url.openConnection() as HttpURLConnection
                    conn.connect()
                    // 获取文件大小
                    val length = conn.contentLength
                    // 创建输入流
                    val input = conn.inputStream

                    val file = File(mSavePath!!)

                    if (!file.exists()) {
                        file.mkdir()
                    }

                    val apkFile = File(mSavePath, str_appname)

                    val fos = FileOutputStream(apkFile)
                    var count = 0
                    // 缓存
                    val buf = ByteArray(1024)
                    // 写入到文件中
                    do {
                        // For example, with a length of 4096, the first read of 1024 gives a count
                        // of 1024 and a progress of 25; after four reads the progress reaches 100.
                        val numread = input.read(buf)
                        count += numread
                        // 计算进度条位置
                        progress = (count.toFloat() / length.toFloat() * 100).toInt()
                        //更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD)
                        // read returns -1 at the end of the stream, which posts the install
                        // message and leaves the loop without writing.
                        if (numread <= 0) {
                            //下载完成通知安装
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH)
                            break
                        }
                        fos.write(buf, 0, numread)
                    } while (!cancelUpdate)//点击取消就停止下载.
                    // The streams are closed only on this path, and an exception thrown earlier
                    // skips them.
                    fos.close()
                    input.close()
                }
            } catch (e: MalformedURLException) {
                // Errors are only printed, and control falls through to dismiss the dialog.
                e.printStackTrace()

            } catch (e: IOException) {
                e.printStackTrace()

            }

            // 取消下载对话框显示
            mDownloadDialog!!.dismiss()
        }
    }

    /**
     * 安装APK文件
     */
    private fun installApk() {
        // This rebuilds the path the thread wrote to and returns silently if no file is there.
        val apkfile = File(mSavePath, str_appname)
        if (!apkfile.exists()) {
            return
        }
        // 通过Intent安装APK文件
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_VIEW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val apkUri = FileProvider.getUriForFile(mContext, "com.renmenix.huozhu.fileProvider", apkfile)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive")
        }
        // FLAG_ACTIVITY_NEW_TASK allows this start even when mContext is not an Activity.
        mContext.startActivity(intent)

    }
}
