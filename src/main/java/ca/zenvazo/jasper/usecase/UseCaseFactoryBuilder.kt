package ca.zenvazo.jasper.usecase

/**
 * Gives the factory a separate build step.
 */
interface UseCaseFactoryBuilder {
    fun build(): UseCaseFactory
}
