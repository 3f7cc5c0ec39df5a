package ca.zenvazo.jasper.viewmodels.player.remote

import ca.zenvazo.jasper.resource.JasperImageResource

/**
 * Pairs a control's icon with the command it sends.
 */
class JasperPlayerControl(val imageResource: JasperImageResource, val command: JasperPlayerCommand)
