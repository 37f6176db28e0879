/*
 * Adds nothing to BaseHargaView; it types the regional price screen's presenter and activity to
 * each other.
 */
package com.prineria.pihpsnasional.app.module.hargadaerah;

import com.prineria.pihpsnasional.app.module.base.view.BaseHargaView;

public interface HargaDaerahView extends BaseHargaView {

}
