package com.evtara.media.sdk.helper.unit

enum class DataUnit {
    BYTES {
        // Integer division truncates: 1536 bytes in BINARY gives 1 kilobyte, and anything under
        // 1024 bytes gives 0.
        override fun toKilobytes(size: Long, system: System): Long = size / system.getMultiplier(1)
        override fun toMegabytes(size: Long, system: System): Long = size / system.getMultiplier(2)
        override fun toGigabytes(size: Long, system: System): Long = size / system.getMultiplier(3)
        // Exponent 0 gives a multiplier of 1, so a same-unit conversion returns size unchanged.
        override fun toBytes(size: Long, system: System): Long = size * system.getMultiplier(0)
    },
    KILOBYTES {
        override fun toKilobytes(size: Long, system: System): Long = size * system.getMultiplier(0)
        override fun toMegabytes(size: Long, system: System): Long = size / system.getMultiplier(1)
        override fun toGigabytes(size: Long, system: System): Long = size / system.getMultiplier(2)
        override fun toBytes(size: Long, system: System): Long = size * system.getMultiplier(1)
    },
    MEGABYTES {
        override fun toKilobytes(size: Long, system: System): Long = size * system.getMultiplier(1)
        override fun toMegabytes(size: Long, system: System): Long = size * system.getMultiplier(0)
        override fun toGigabytes(size: Long, system: System): Long = size / system.getMultiplier(1)
        override fun toBytes(size: Long, system: System): Long = size * system.getMultiplier(2)
    },
    GIGABYTES {
        override fun toKilobytes(size: Long, system: System): Long = size * system.getMultiplier(2)
        override fun toMegabytes(size: Long, system: System): Long = size * system.getMultiplier(1)
        override fun toGigabytes(size: Long, system: System): Long = size * system.getMultiplier(0)
        // In BINARY, 1024^3 = 1,073,741,824, so 9 gigabytes or more exceeds Long range and wraps
        // around silently.
        override fun toBytes(size: Long, system: System): Long = size * system.getMultiplier(3)
    };

    /**
     * Every constant overrides all four conversions, so these defaults are never reached.
     */
    open fun toKilobytes(size: Long, system: System): Long {
        throw NotImplementedError()
    }

    open fun toMegabytes(size: Long, system: System): Long {
        throw NotImplementedError()
    }

    open fun toGigabytes(size: Long, system: System): Long {
        throw NotImplementedError()
    }

    open fun toBytes(size: Long, system: System): Long {
        throw NotImplementedError()
    }

    /**
     * The base is the step between adjacent units: 1024 for BINARY and 1000 for DECIMAL.
     */
    enum class System(private val base: Long) {
        BINARY(1024L),
        DECIMAL(1000L);

        /**
         * The callers in this file pass only exponents 0 to 3. For example, DECIMAL with exponent
         * 2 gives 1,000,000.
         */
        internal fun getMultiplier(exponent: Int): Long {
            return power(base, exponent)
        }

        /**
         * Exponent 0 skips the loop and returns 1. For 2, the base is squared and then returned at
         * exponent 1. For 3, it is cubed and the exponent drops to 1.
         */
        private fun power(base: Long, exponent: Int): Long {
            var result: Long = 1
            var currentBase: Long = base
            var currentExponent: Int = exponent

            while (currentExponent != 0) {
                if (currentExponent == 1) {
                    return currentBase
                }

                if (currentExponent % 2 == 0) {
                    currentBase *= currentBase
                    currentExponent /= 2
                } else {
                    currentBase *= currentBase * currentBase
                    currentExponent /= 2
                }
            }

            return result
        }
    }
}
