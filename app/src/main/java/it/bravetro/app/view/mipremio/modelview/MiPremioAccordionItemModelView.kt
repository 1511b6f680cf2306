/*
 * Mutable state for a titled accordion section: its filter items and a separate selection list
 * that starts empty.
 */
package it.bravetro.app.view.mipremio.modelview

class MiPremioAccordionItemModelView(var list : List<MiPremioFilterItemModelView>, val title : String, var isExpandable : Boolean = true, var listSelected : List<MiPremioFilterItemModelView> = emptyList())
