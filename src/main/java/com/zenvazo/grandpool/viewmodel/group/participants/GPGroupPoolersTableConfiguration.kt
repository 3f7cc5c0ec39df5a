package com.zenvazo.grandpool.viewmodel.group.participants

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderPropertyWidthType
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.dralanor.trikot.kword.I18N

import kotlinx.coroutines.CoroutineScope

object GPGroupPoolersTableConfiguration {
  /**
   * Fixed column widths; they should stay in line with the points cells of the pooler rows.
   */
  const val POINTS_YESTERDAY_COLUMN_WIDTH = 40
  const val POINTS_CURRENT_COLUMN_WIDTH = 40
  const val POINTS_TOTAL_COLUMN_WIDTH = 50

  internal fun buildColumns(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    period: Int,
    isRemovingPoolers: Boolean
  ): GPListHeaderViewModel {
    // Nulls are dropped, so in remove mode the header holds only the name column, matching the
    // rows that hide their points.
    return GPComponents.Header.withColumns(
      coroutineScope,
      *listOfNotNull(
        nameColumn(i18N),
        yesterdayPointsColumn(isRemovingPoolers, i18N),
        currentPeriodColumn(isRemovingPoolers, i18N, period),
        totalPointsColumn(isRemovingPoolers, i18N)
      ).toTypedArray()
    )
  }

  /**
   * The name column fills whatever width the fixed columns leave.
   */
  private fun nameColumn(i18N: I18N): Pair<GPListHeaderPropertyWidthType, String> {
    return Pair(
      GPListHeaderPropertyWidthType.Fill,
      i18N.get(GPKWordTranslation.HEADER_LIST_GROUP_POOLER_NAME)
    )
  }

  private fun yesterdayPointsColumn(isRemovingPoolers: Boolean, i18N: I18N): Pair<GPListHeaderPropertyWidthType, String>? {
    return if (isRemovingPoolers) {
      null
    } else {
      Pair(
        GPListHeaderPropertyWidthType.Fixed(POINTS_YESTERDAY_COLUMN_WIDTH),
        i18N.get(GPKWordTranslation.HEADER_LIST_GROUP_POOLER_PERIOD_YESTERDAY)
      )
    }
  }

  /**
   * The period number is inserted into the translated header through the "period" placeholder, so
   * period 3 yields that template with "3".
   */
  private fun currentPeriodColumn(isRemovingPoolers: Boolean, i18N: I18N, period: Int): Pair<GPListHeaderPropertyWidthType, String>? {
    return if (isRemovingPoolers) {
      null
    } else {
      Pair(
        GPListHeaderPropertyWidthType.Fixed(POINTS_CURRENT_COLUMN_WIDTH),
        i18N.t(GPKWordTranslation.HEADER_LIST_GROUP_POOLER_PERIOD_CURRENT, "period" to period.toString())
      )
    }
  }

  private fun totalPointsColumn(isRemovingPoolers: Boolean, i18N: I18N): Pair<GPListHeaderPropertyWidthType, String>? {
    return if (isRemovingPoolers) {
      null
    } else {
      Pair(
        GPListHeaderPropertyWidthType.Fixed(POINTS_TOTAL_COLUMN_WIDTH),
        i18N.get(GPKWordTranslation.HEADER_LIST_GROUP_POOLER_PERIOD_TOTAL)
      )
    }
  }
}
