package ca.talveno.mobile.android.audio.radio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtara.media.sdk.model.configuration.radio.RadioStation
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

@Instrumented
class RadioViewModel @Inject constructor() : ViewModel()
{
	private val disposables = CompositeDisposable()

	/**
	 * Created lazily on first access, the same instance for the life of the ViewModel.
	 */
	private val currentStationLiveData by lazy {
		createLiveData()
	}

	val currentRadioStation : MutableLiveData<PlayableRadioStation>
		get() = currentStationLiveData

	private fun fetchStreamUrl(radioStation: RadioStation) : Observable<String>
	{
		return try
		{
			// A malformed URL fails here synchronously and becomes an error Observable, so callers
			// get one failure path.
			val sourceUrl = URL(radioStation.streamUrl)

			Observable.fromCallable {
				readStreamUrl(sourceUrl)
			}
		}
		catch (ex : MalformedURLException)
		{
			ex.printStackTrace()

			Observable.error(ex)
		}
	}

	override fun onCleared()
	{
		super.onCleared()

		disposables.clear()
	}

	fun onRadioSelected(playableRadioStation: PlayableRadioStation)
	{
	   // Both the read and the callbacks run on the IO scheduler; postValue hands the station to
	   // the main thread.
	   fetchStreamUrl(playableRadioStation.radioStation)
		   .subscribeOn(Schedulers.io())
		   .observeOn(Schedulers.io())
		   .subscribe(object : Observer<String>
					  {
						  private var subscription: Disposable? = null

						  override fun onNext(resolvedUrl: String)
						  {
							  // The same station object is updated in place, so the adapter's
							  // instance also gets the URL.
							  playableRadioStation.resolvedUrl = resolvedUrl

							  currentStationLiveData.postValue(playableRadioStation)
						  }

						  override fun onComplete()
						  {
							  // Only this subscription is removed on completion.
							  subscription?.let { disposables.remove(it) }
						  }

						  // Errors are dropped, so a failed lookup leaves the current station
						  // unchanged.
						  override fun onError(ex: Throwable)
						  {

						  }

						  override fun onSubscribe(d: Disposable)
						  {
							  subscription = d
							  disposables.add(d)
						  }
					  })
	}

	companion object
	{
		private fun createLiveData() : MutableLiveData<PlayableRadioStation> = MutableLiveData()

		// Reads the stream source and returns the text of the first line containing "http", from that point on
		private fun readStreamUrl(url: URL) : String
		{
			val connection = url.openConnection()

			try {
				val reader = BufferedReader(InputStreamReader(connection.getInputStream()))

				val sb = StringBuilder()

				while (true)
				{
					val s = reader.readLine() ?: break

					if(s.contains("http"))
					{
						val startIndex = s.indexOf("http")
						val substring = s.substring(startIndex)

						sb.append(substring)

						break
					}
				}

				// Not reached when an exception is thrown, so the reader stays open then.
				reader.close()

				return sb.toString()
			}
			catch(ex: InterruptedIOException)
			{
				ex.printStackTrace()

				throw ex
			}

			return ""
		}
	}
}
