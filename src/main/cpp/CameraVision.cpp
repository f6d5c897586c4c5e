// CameraVision: the native motion detector behind com.talvonia.cameravision.Library and
// MotionDetectorNative. A MOG2 background model gives the foreground mask, its blobs are
// tracked from frame to frame, and a blob that lasts long enough is reported as motion.

#include <jni.h>

#include <memory>
#include <vector>

#include <opencv2/imgproc.hpp>
#include <opencv2/video/background_segm.hpp>

namespace
{

struct Settings
{
	bool annotateBlobs = true;
	bool filterBlobsByArea = true;
	int minBlobWidth = 8, maxBlobWidth = 400, minBlobHeight = 8, maxBlobHeight = 400;
	bool smoothInput = true;
	int historyFrames = 50;
	double learningRate = 0.05;
	bool thresholdMask = true;
	int minThreshold = 128;
	int stepsToWaitBeforeFirstShow = 3;
	int stepsToTrackWithoutDetectingAndNotShow = 3;
	int stepsToShowWithoutDetecting = 3;
	int maxTrackLifeTime = 100;
	int minDetectionPeriod = 30;
};

// Set by Library.create, freed by Library.destroy; each detector copies it when created.
std::unique_ptr<Settings> gSettings;

struct Track
{
	cv::Rect rect;
	int age = 0;     // steps since the track began
	int seen = 0;    // steps in which a blob matched it
	int missed = 0;  // steps since a blob last matched it
};

struct Detector
{
	Settings settings;
	cv::Ptr<cv::BackgroundSubtractorMOG2> model;
	std::vector<Track> tracks;
	int pause = 0;
	long step = 0;            // processed steps, kept across resets
	long lastDetection = -1;  // step of the last detection, kept across resets
	int modelFrames = 0;      // frames the current model has learned

	explicit Detector(const Settings &s) : settings(s) { reset(); }

	void reset()
	{
		model = cv::createBackgroundSubtractorMOG2(settings.historyFrames);
		tracks.clear();
		modelFrames = 0;
	}

	bool shown(const Track &t) const
	{
		return t.seen >= settings.stepsToWaitBeforeFirstShow;
	}

	std::vector<cv::Rect> findBlobs(cv::Mat &mask)
	{
		std::vector<std::vector<cv::Point>> contours;
		cv::findContours(mask, contours, cv::RETR_EXTERNAL, cv::CHAIN_APPROX_SIMPLE);
		std::vector<cv::Rect> blobs;
		for (const auto &contour : contours)
		{
			cv::Rect r = cv::boundingRect(contour);
			if (!settings.filterBlobsByArea
					|| (r.width >= settings.minBlobWidth && r.width <= settings.maxBlobWidth
					&& r.height >= settings.minBlobHeight && r.height <= settings.maxBlobHeight))
			{
				blobs.push_back(r);
			}
		}
		return blobs;
	}

	// Matches blobs to tracks by overlap and tells whether a shown track has a blob this step.
	bool track(const std::vector<cv::Rect> &blobs)
	{
		std::vector<bool> matched(tracks.size(), false);
		for (const cv::Rect &blob : blobs)
		{
			size_t i = 0;
			while (i < tracks.size() && (matched[i] || (tracks[i].rect & blob).area() == 0))
			{
				i++;
			}
			if (i == tracks.size())
			{
				tracks.push_back(Track());
				matched.push_back(false);
			}
			tracks[i].rect = blob;
			tracks[i].seen++;
			tracks[i].missed = 0;
			matched[i] = true;
		}
		bool showing = false;
		std::vector<Track> kept;
		for (size_t i = 0; i < tracks.size(); i++)
		{
			Track &t = tracks[i];
			t.age++;
			t.missed += matched[i] ? 0 : 1;
			int allowedMisses = shown(t) ? settings.stepsToShowWithoutDetecting
					: settings.stepsToTrackWithoutDetectingAndNotShow;
			if (t.age <= settings.maxTrackLifeTime && t.missed <= allowedMisses)
			{
				showing = showing || (shown(t) && t.missed == 0);
				kept.push_back(t);
			}
		}
		tracks.swap(kept);
		return showing;
	}

	bool process(cv::Mat &frame, cv::Mat &mask)
	{
		step++;
		cv::Mat input;
		cv::cvtColor(frame, input, cv::COLOR_RGBA2RGB);
		if (settings.smoothInput)
		{
			cv::GaussianBlur(input, input, cv::Size(5, 5), 0);
		}
		model->apply(input, mask, settings.learningRate);
		if (settings.thresholdMask)
		{
			cv::threshold(mask, mask, settings.minThreshold, 255, cv::THRESH_BINARY);
		}
		// The first frame of a new model only starts it: its whole mask is foreground.
		if (modelFrames++ == 0)
		{
			return false;
		}
		std::vector<cv::Rect> blobs = findBlobs(mask);
		if (settings.annotateBlobs)
		{
			for (const cv::Rect &blob : blobs)
			{
				cv::rectangle(frame, blob, cv::Scalar(255, 0, 0, 255), 2);
			}
		}
		bool showing = track(blobs);
		if (showing && (lastDetection < 0 || step - lastDetection >= settings.minDetectionPeriod))
		{
			lastDetection = step;
			return true;
		}
		return false;
	}
};

jfieldID handleField(JNIEnv *env, jobject obj)
{
	return env->GetFieldID(env->GetObjectClass(obj), "nativeHandle", "J");
}

Detector *detector(JNIEnv *env, jobject obj)
{
	return reinterpret_cast<Detector *>(env->GetLongField(obj, handleField(env, obj)));
}

bool getBoolean(JNIEnv *env, jobject obj, const char *getter)
{
	return env->CallBooleanMethod(obj, env->GetMethodID(env->GetObjectClass(obj), getter, "()Z"));
}

int getInt(JNIEnv *env, jobject obj, const char *getter)
{
	return env->CallIntMethod(obj, env->GetMethodID(env->GetObjectClass(obj), getter, "()I"));
}

} // namespace

extern "C"
{

JNIEXPORT void JNICALL Java_com_talvonia_cameravision_Library_create(JNIEnv *env, jclass, jobject c)
{
	std::unique_ptr<Settings> s(new Settings());
	s->annotateBlobs = getBoolean(env, c, "getShouldAnnotateBlobs");
	s->filterBlobsByArea = getBoolean(env, c, "getShouldFilterBlobsByArea");
	s->minBlobWidth = getInt(env, c, "getMinBlobWidth");
	s->maxBlobWidth = getInt(env, c, "getMaxBlobWidth");
	s->minBlobHeight = getInt(env, c, "getMinBlobHeight");
	s->maxBlobHeight = getInt(env, c, "getMaxBlobHeight");
	s->smoothInput = getBoolean(env, c, "getShouldSmoothInputImageForBGModel");
	s->historyFrames = getInt(env, c, "getNumberHistoryFramesForBGModel");
	s->learningRate = env->CallDoubleMethod(c,
			env->GetMethodID(env->GetObjectClass(c), "getLearningRateForBGModel", "()D"));
	s->thresholdMask = getBoolean(env, c, "getShouldEnableThresholdingForFGMask");
	s->minThreshold = getInt(env, c, "getMinThresholdValueForFGMask");
	s->stepsToWaitBeforeFirstShow = getInt(env, c, "getNumberStepsToWaitBeforeFirstShowForTracker");
	s->stepsToTrackWithoutDetectingAndNotShow = getInt(env, c, "getNumberStepstToTrackWithoutDetectingAndNotShowForTracker");
	s->stepsToShowWithoutDetecting = getInt(env, c, "getNumberOfStepsToShowWithoutDetectingForTracker");
	s->maxTrackLifeTime = getInt(env, c, "getMaxTrackLifeTime");
	s->minDetectionPeriod = getInt(env, c, "getMinDetectionPeriod");
	gSettings = std::move(s);
}

JNIEXPORT void JNICALL Java_com_talvonia_cameravision_Library_destroy(JNIEnv *, jclass)
{
	gSettings.reset();
}

JNIEXPORT void JNICALL Java_com_talvonia_cameravision_motiondetection_MotionDetectorNative_nativeCreate(JNIEnv *env, jobject obj)
{
	Detector *d = new Detector(gSettings ? *gSettings : Settings());
	env->SetLongField(obj, handleField(env, obj), reinterpret_cast<jlong>(d));
}

JNIEXPORT void JNICALL Java_com_talvonia_cameravision_motiondetection_MotionDetectorNative_nativePause(JNIEnv *env, jobject obj, jint steps)
{
	detector(env, obj)->pause = steps;
}

JNIEXPORT void JNICALL Java_com_talvonia_cameravision_motiondetection_MotionDetectorNative_nativeReset(JNIEnv *env, jobject obj)
{
	detector(env, obj)->reset();
}

JNIEXPORT void JNICALL Java_com_talvonia_cameravision_motiondetection_MotionDetectorNative_nativeDestroy(JNIEnv *env, jobject obj)
{
	delete detector(env, obj);
	env->SetLongField(obj, handleField(env, obj), 0);
}

JNIEXPORT void JNICALL Java_com_talvonia_cameravision_motiondetection_MotionDetectorNative_nativeProcess(JNIEnv *env, jobject obj,
		jlong frameAddr, jlong maskAddr, jobject info)
{
	Detector *d = detector(env, obj);
	if (d->pause > 0)
	{
		d->pause--;
		return;
	}
	if (d->process(*reinterpret_cast<cv::Mat *>(frameAddr), *reinterpret_cast<cv::Mat *>(maskAddr)))
	{
		env->CallVoidMethod(info, env->GetMethodID(env->GetObjectClass(info), "setIsMotionDetected", "(Z)V"), JNI_TRUE);
	}
}

}
