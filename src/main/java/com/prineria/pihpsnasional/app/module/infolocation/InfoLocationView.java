/*
 * Adds no members of its own; it names the base location-setting view contract for this screen.
 */
package com.prineria.pihpsnasional.app.module.infolocation;

import com.prineria.pihpsnasional.app.module.base.view.BaseSettingLocationView;

public interface InfoLocationView extends BaseSettingLocationView {
}
