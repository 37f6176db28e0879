/*
 * Location-setting view contract for this screen, adding no methods of its own.
 */
package com.normevan.hargapangan.app.module.infolocation;

import com.normevan.hargapangan.app.module.base.view.BaseSettingLocationView;

public interface InfoLocationView extends BaseSettingLocationView {}
