package ca.zenvazo.jasper.api.player

/**
 * Context for a specific desired action from the api client to the player.
 */
interface JasperPlayerExternalActionContext
