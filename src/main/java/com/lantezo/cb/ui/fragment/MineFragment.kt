/*
 * Drives the "mine" tab: it wires the entry buttons to their screens, shows a saved avatar, and
 * keeps a notification switch in step with the stored preference and the system grant. Every
 * switch change is stored and uploaded through savePushUser; switching on without the grant also
 * requests the permission. If the permission can only be changed in system settings, the fragment
 * sets settingsPending and opens the app's details page. onResume then rebuilds the switch state
 * and, when settingsPending was set, clears it and uploads true if the grant now holds.
 */
package com.lantezo.cb.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import com.lantezo.cb.common.base.BaseBean
import com.lantezo.cb.common.base.BaseBindingFragment
import com.lantezo.cb.databinding.LayoutMinefragmentBinding
import com.lantezo.cb.net.BaseObserver
import com.lantezo.cb.net.HttpMain
import com.lantezo.cb.net.RxScheduler
import com.lantezo.cb.ui.activity.AboutActivity
import com.lantezo.cb.ui.activity.CollectActivity
import com.lantezo.cb.ui.activity.HistoryActivity
import com.lantezo.cb.ui.activity.RankActivity
import ads.SpUtils
import ads.ToastUtils
import ads.UpdateChecker
import app.navigation.ActivityNavigator
import config.AdConfig
import rx.ObservableLifecycle
import permission.PermissionUtils
import user.UserManager
import org.joda.time.LocalDate

class MineFragment : BaseBindingFragment<LayoutMinefragmentBinding>(),
    View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        binding.layMain.setOnClickListener { onLayoutClick(it) }
        binding.mine1.setOnClickListener(this)
        binding.mine4.setOnClickListener(this)
        binding.mine5.setOnClickListener(this)
        binding.hisImg.setOnClickListener(this)
        binding.collectImg.setOnClickListener(this)
        binding.rank.setOnClickListener(this)
        // Setting isChecked in refreshNoticeSwitch also fires this listener whenever it flips the
        // state, so a resume alone can store the flag and start an upload.
        binding.switchNotice.setOnCheckedChangeListener { buttonView, isChecked ->
            onNoticeSwitchChanged(buttonView, isChecked)
        }
        loadIcon()
    }

    // Set when the user was sent to the system settings to grant the notification permission
    var settingsPending = false

    private fun loadIcon() {
        var icon = "1"
        icon = SpUtils.getString(icon, "1")
        // The stored string is appended to the drawable name, so "3" looks up icon_head_default3;
        // getIdentifier returns 0 when no drawable has that name.
        val resource = context.resources.getIdentifier(
            "icon_head_default$icon", "drawable", context.packageName
        )
        binding.mineIcon.setImageResource(resource)
    }

    private fun onLayoutClick(view: View?) {
        // Clicks on the main layout do nothing
    }

    private fun onNoticeSwitchChanged(button: CompoundButton?, checked: Boolean) {
        // Stored before any permission check, so the saved flag follows the switch even when the
        // grant is refused.
        SpUtils.putBoolean("isNotice", checked)
        // Switching off never triggers a request; switching on requests only when the grant is
        // missing.
        if (checked && !UserManager.getInstance().isGranted(context)) {
            PermissionUtils.request(context)
                .withUser(UserManager.getInstance())
                .onResult { grantedList, deniedList ->
                    onPermissionsResult(
                        grantedList,
                        deniedList
                    )
                }
        }
        // Called whatever the grant is, so true can be uploaded before or without permission;
        // onPermissionsResult may upload true a second time.
        uploadPushStatus(checked)
    }

    private fun onPermissionsResult(grantedList: List<String>, deniedList: List<String>) {
        // Rechecks the grant through UserManager instead of reading grantedList.
        if (UserManager.getInstance().isGranted(context)) {
            uploadPushStatus(true)
        }
        // Permission can no longer be requested in-app: send the user to the app settings
        if (deniedList.isNotEmpty() && PermissionUtils.shouldShowRationale(requireActivity(), deniedList)) {
            ToastUtils.show("请在权限列表，把通知权限改为开启")
            // Set before leaving for settings so the next onResume knows to recheck the grant.
            settingsPending = true
            openAppSettings(context)
        }
    }

    /**
     * Views are matched by identity; layMain has its own listener, and any other view does
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.hisImg) {
            this.openActivity(HistoryActivity::class.java)
        } else if (v == binding.collectImg) {
            this.openActivity(CollectActivity::class.java)
        } else if (v == binding.mine1) {
            // Joda's no-argument LocalDate is today's date in the default time zone.
            ActivityNavigator.openPlanInventory(context, LocalDate())
        } else if (v == binding.mine4) {
            UpdateChecker.checkUpdate(requireActivity(), true)
        } else if (v == binding.mine5) {
            this.openActivity(AboutActivity::class.java)
        } else if (v == binding.rank) {
            this.openActivity(RankActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs before the pending check, so the switch already shows the new grant before the
        // explicit upload.
        refreshNoticeSwitch()
        if (settingsPending) {
            // Cleared first, so one return from settings leads to at most one recheck.
            settingsPending = false
            if (UserManager.getInstance().isGranted(context)) {
                uploadPushStatus(true)
            }
        }
    }

    fun uploadPushStatus(open: Boolean) {
        // The request is bound to this fragment through ObservableLifecycle and reports to a
        // PushObserver, which discards both results and errors.
        ObservableLifecycle.bind(
            HttpMain.savePushUser(open).compose(RxScheduler.Obs_io_main()), this
        )
            .subscribe(PushObserver(context))
    }

    fun refreshNoticeSwitch() {
        // On only when the AdConfig flag and the system grant both hold; either one false turns it
        // off.
        binding.switchNotice.isChecked = AdConfig.isNoticeEnabled() && UserManager.getInstance().isGranted(context)
    }


    /**
     * The context is forced non-null with !!, so an upload needs the fragment to still have a
     * context.
     */
    class PushObserver(context: Context?) : BaseObserver<BaseBean>(context!!) {
        override fun toNext(bean: BaseBean) {
        }

        // Upload failures are ignored
        override fun onError(e: Throwable) {
        }
    }

    companion object {

        /**
         * NEW_TASK is added so any Context can start the settings screen, not just an Activity.
         */
        fun openAppSettings(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // A null resolve means no activity handles the app details page for this package, so
            // the general settings screen is opened instead, without a second check.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                return
            }

            val fallbackIntent = Intent(Settings.ACTION_SETTINGS)
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(fallbackIntent)
        }

    }
}
