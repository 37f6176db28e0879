/*
 * Contract for the comparison location screen, taking every method from BaseSettingLocationView.
 */
package com.prineria.pihpsnasional.app.module.perbandinganlocation;

import com.prineria.pihpsnasional.app.module.base.view.BaseSettingLocationView;

public interface PerbandinganLocationView extends BaseSettingLocationView {
}
