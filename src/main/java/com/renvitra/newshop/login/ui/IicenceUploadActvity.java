package com.renvitra.newshop.login.ui;

/**
 * Photo step after SettlementActivity: the same screen as SubmitPhotoActivity, whose binding
 * ButterKnife uses for it, as this class has none of its own.
 */
public class IicenceUploadActvity extends SubmitPhotoActivity {
}
