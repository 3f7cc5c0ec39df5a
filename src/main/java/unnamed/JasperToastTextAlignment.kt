package unnamed

public enum class JasperToastTextAlignment {
    CENTERED,
    LEFT,
    RIGHT,
}
