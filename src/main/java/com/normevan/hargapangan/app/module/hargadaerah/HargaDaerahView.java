/*
 * View contract for the location price screen; it adds no methods to BaseHargaView.
 */
package com.normevan.hargapangan.app.module.hargadaerah;

import com.normevan.hargapangan.app.module.base.view.BaseHargaView;

public interface HargaDaerahView extends BaseHargaView {

}
