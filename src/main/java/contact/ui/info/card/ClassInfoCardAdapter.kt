/*
 * Reuses the generic info card binding unchanged for rows of type InfoTextRow.
 */
package contact.ui.info.card

import app.contact.infocard.InfoTextRow

class ClassInfoCardAdapter : InfoCardAdapter<InfoTextRow>()
