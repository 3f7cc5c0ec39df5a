package unnamed

public enum class JasperToastBackground {
    SEMI_TRANSPARENT,
    OPAQUE,
}
