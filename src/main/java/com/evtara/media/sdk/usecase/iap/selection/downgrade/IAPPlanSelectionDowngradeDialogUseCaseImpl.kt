package com.evtara.media.sdk.usecase.iap.selection.downgrade

import korlibs.time.fromMilliseconds
import com.evtara.media.sdk.date.DateFormatter
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.epochToDateTimeTz
import com.evtara.media.sdk.extensions.rangesOf
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.getTranslatedValueFlow
import com.evtara.media.sdk.model.configuration.inapppurchase.DowngradeDialogConfiguration
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDRichTextSpan
import com.dralanor.trikot.viewmodels.declarative.properties.VMDSpanStyleResourceTransform
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
internal class IAPPlanSelectionDowngradeDialogUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val numberFormatter: NumberFormatter,
    dateFormatterFactory: DateFormatterFactory,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val i18N: DynamicI18N
) : IAPPlanSelectionDowngradeDialogUseCase {
    /**
     * Rebuilt whenever the language changes, so the renew date follows the current locale in long
     * month-day-year form.
     */
    private val dateFormatterFlow: Flow<DateFormatter> = i18N.language
        .asFlow()
        .map {
            dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.LongDateMonthDayYear, LocaleIdentifier.fromLanguage(it))
        }

    // Follows the configuration, so a dialog opened before it has loaded gets its texts once it has.
    override fun getViewData(navigationData: IAPPlanSelectionDowngradeDialogNavigationData): Flow<IAPPlanSelectionDowngradeDialogViewData> =
        configurationUseCase.inAppPurchase.asFlow().flatMapLatest { getViewData(navigationData, it.downgradeDialog) }

    private fun getViewData(
        navigationData: IAPPlanSelectionDowngradeDialogNavigationData,
        downgradeDialogConfig: DowngradeDialogConfiguration?
    ): Flow<IAPPlanSelectionDowngradeDialogViewData> {
        // Placeholders are filled after translation. The flow emits again when either the
        // translated text or the date formatter changes.
        val descriptionHTML = downgradeDialogConfig?.descriptionHTML?.getTranslatedValue(i18N)?.asFlow()?.combine(dateFormatterFlow) { description, dateFormatter ->
            description
                .replace("{current_subscription_name}", navigationData.currentPlanSubscriptionName)
                .replace("{current_plan_product_name}", navigationData.currentPlanProductName)
                .replace("{selected_subscription_name}", navigationData.newPlanSubscriptionName)
                .replace("{selected_plan_product_name}", navigationData.newPlanProductName)
                .replace("{selected_subscription_price}", numberFormatter.formatCurrency(navigationData.newPlanPrice, navigationData.newPlanPriceLocaleIdentifier))
                .replace(
                    "{current_subscription_renew_date}",
                    navigationData.currentPlanRenewDate?.let {
                        // A missing renew date, or one the formatter returns null for, becomes an
                        // empty string. The local offset is read on each emission.
                        dateFormatter.formatNullableDate(
                            DateTimeTz.epochToDateTimeTz(
                                it.toEpochMilliseconds(),
                                TimeSpan.fromMilliseconds(timezoneOffsetProvider.localOffsetMillis.toDouble())
                            )
                        ) ?: ""
                    }.orEmpty()
                )
        }

        // Ranges are found in the filled-in text, so they point into the final description. Every
        // occurrence of each plan and subscription name is emphasized; the price and date are not.
        val spans = descriptionHTML?.map { description ->
            listOf(
                navigationData.currentPlanSubscriptionName,
                navigationData.currentPlanProductName,
                navigationData.newPlanSubscriptionName,
                navigationData.newPlanProductName
            ).flatMap { emphasis ->
                description
                    .rangesOf(emphasis)
                    .map {
                        VMDRichTextSpan(
                            range = it,
                            spanStyleTransform = VMDSpanStyleResourceTransform(ZenvaZoVMDTextStyleResource.DOWNGRADE_PLAN_EMPHASIS)
                        )
                    }
            }
        }

        // Emits only after every source has emitted once. Without dialog configuration, all text
        // is empty and there are no spans. The description upstream is collected twice, once
        // directly and once through spans.
        return combine(
            downgradeDialogConfig?.title?.getTranslatedValueFlow(i18N) ?: flowOf(""),
            descriptionHTML ?: flowOf(""),
            downgradeDialogConfig?.positiveButtonText?.getTranslatedValueFlow(i18N) ?: flowOf(""),
            downgradeDialogConfig?.negativeButtonText?.getTranslatedValueFlow(i18N) ?: flowOf(""),
            spans ?: flowOf(emptyList())
        ) { title, description, positiveButtonLabel, negativeButtonLabel, spans ->
            IAPPlanSelectionDowngradeDialogViewData(
                title = title,
                description = description,
                positiveButtonText = positiveButtonLabel,
                negativeButtonText = negativeButtonLabel,
                descriptionSpans = spans
            )
        }
    }
}
