package com.zenvazo.grandpool.viewmodel.rostertrade
