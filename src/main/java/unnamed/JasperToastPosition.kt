package unnamed

public enum class JasperToastPosition {
    TOP, BOTTOM
}
