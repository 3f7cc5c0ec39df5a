package com.zenvazo.grandpool.viewmodel.moresection.rulesInfo

import com.zenvazo.grandpool.viewmodel.moresection.GPActionableTextItemViewModel

/**
 * Row in the rules and info list; adds nothing beyond an actionable text item.
 */
interface GPRulesInfoItemViewModel : GPActionableTextItemViewModel
