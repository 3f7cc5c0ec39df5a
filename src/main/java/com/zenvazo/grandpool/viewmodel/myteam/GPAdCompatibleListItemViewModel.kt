package com.zenvazo.grandpool.viewmodel.myteam

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

// View model that supports ads directly in the list
interface GPAdCompatibleListItemViewModel : VMDIdentifiableContent
